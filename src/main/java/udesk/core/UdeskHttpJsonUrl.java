package udesk.core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import udesk.core.utils.UdeskUtils;

public class UdeskHttpJsonUrl {

    public static String getUserFieldJsonUrl(String udeskDomain, String sdkToken) {
        return buildUrl(udeskDomain, sdkToken, UdeskCoreConst.Api.UserFieldsJson);
    }

    public static String gettrobotJsonUrl(String udeskDomain, String sdkToken) {
        return buildUrl(udeskDomain, sdkToken, UdeskCoreConst.Api.RobotJson);
    }

    public static String getDevicesJsonUrl(String udeskDomain, String sdkToken) {
        return buildUrl(udeskDomain, sdkToken, UdeskCoreConst.Api.DevicesJson);
    }

    public static String getCustomersJsonUrl(String udeskDomain, String sdkToken) {
        return buildUrl(udeskDomain, sdkToken, UdeskCoreConst.Api.ImCustomersJson);
    }

    /**
     * Unlike the other builders, this one adds no signature: the result is the domain, with a
     * scheme if needed, plus the agent path.
     */
    public static String getV3AgentJsonUrl(String udeskDomain) {
        if(!hasHttpScheme(udeskDomain)){
            return "http://" +udeskDomain+UdeskCoreConst.Api.V3AgentJson;
        }
        return udeskDomain+UdeskCoreConst.Api.V3AgentJson;
    }

    /**
     * The MD5 of the token is appended directly after the path constant, with no separator or
     * parameter name added here.
     */
    public static String getListArticlesJsonUrl(String udeskDomain, String sdkToken) {
        if(!hasHttpScheme(udeskDomain)){
            return "http://" + udeskDomain + UdeskCoreConst.Api.ArticlesJson
                    + UdeskUtils.MD5(sdkToken);
        }
        return udeskDomain + UdeskCoreConst.Api.ArticlesJson
                + UdeskUtils.MD5(sdkToken);
    }

    public static String getArticlesContentJsonUrl(int id, String udeskDomain,
                                                    String sdkToken) {
        if(!hasHttpScheme(udeskDomain)){
            return "http://" + udeskDomain + "/api/v1/articles/"
                    + id + ".json?sign="
                    + UdeskUtils.MD5(sdkToken);
        }
        return udeskDomain + "/api/v1/articles/"
                + id + ".json?sign="
                + UdeskUtils.MD5(sdkToken);
    }

    public static String getIMJsonUrl(String user_id,String udeskDomain,String sdkToken) {
        // The map holds a single user_id entry, so with token T and id 42 the suffix is
        // ?user_id=42&sign= followed by MD5("user_id=42&T").
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        if(!hasHttpScheme(udeskDomain)){
            return "http://"+udeskDomain+UdeskCoreConst.Api.ImJson +
                    buildSignedQuery(params, true,sdkToken);
        }
        return udeskDomain+UdeskCoreConst.Api.ImJson +
                buildSignedQuery(params, true,sdkToken);
    }

    /**
     * Signed the same way as getIMJsonUrl; only the path constant differs.
     */
    public static String getIMAgentJson(String user_id,String udeskDomain,String sdkToken) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        if(!hasHttpScheme(udeskDomain)){
            return "http://"+udeskDomain+UdeskCoreConst.Api.ImAgentJson +
                    buildSignedQuery(params, true,sdkToken);
        }
        return udeskDomain+UdeskCoreConst.Api.ImAgentJson +
                buildSignedQuery(params, true,sdkToken);
    }

    /**
     * 搜索知识库文章json接口
     *
     * @param answerTitle 搜索关键词
     *
     * @param udeskDomain 域名
     */
    public static String getArticlesSearchJsonUrl(String answerTitle, String udeskDomain, String sdkToken) {
        StringBuilder sb = new StringBuilder();
        try {
            // If the UTF-8 encoding throws, the exception is printed and the raw title is used for
            // both the URL and the signature.
            answerTitle = URLEncoder.encode(answerTitle, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The digest covers "q=", the URL-encoded title, "&" and the token. The URL carries the
        // same encoded title, so both use identical text.
        String signText = "q=" + answerTitle + "&"+ sdkToken;
        if(!hasHttpScheme(udeskDomain)){
            sb.append("http://").append(udeskDomain)
                    .append(UdeskCoreConst.Api.ArticlesSearchJson)
                    .append("?").append("q=").append(answerTitle).append("&sign=")
                    .append(UdeskUtils.MD5(signText));
        }else {
            sb.append(udeskDomain)
                    .append(UdeskCoreConst.Api.ArticlesSearchJson)
                    .append("?").append("q=").append(answerTitle).append("&sign=")
                    .append(UdeskUtils.MD5(signText));
        }
        return sb.toString();
    }

    public static String buildUrl(String udeskDomain, String sdkToken, String jsonUrl) {
        StringBuilder sb = new StringBuilder();

        sb.append("sign=")
                .append(UdeskUtils.MD5(sdkToken));

        if(!hasHttpScheme(udeskDomain)){
            return "http://"+udeskDomain+jsonUrl+"?"+sb.toString();
        }
        return udeskDomain+jsonUrl+"?"+sb.toString();
    }

    private static boolean hasHttpScheme(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(!url.contains("http://") && !url.contains("https://")){
            return false;
        }
        return true;
    }

    /**
     * With encode false, returns ?k=v pairs with URL-encoded values in map iteration order and no
     * signature, or an empty string when there are no params. With encode true, returns the sorted
     * pairs plus a sign parameter.
     */
    private static String buildSignedQuery(Map<String, String> params, boolean encode, String sdkToken) {
        if (!encode) {
            if (params == null || params.isEmpty()) {
                return "";
            }
            StringBuilder query = new StringBuilder("?");
            try {
                for (String key : params.keySet()) {
                    query.append(key).append("=")
                            .append(URLEncoder.encode(params.get(key), "UTF-8"))
                            .append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Removes the trailing & left by the loop.
            query.deleteCharAt(query.length() - 1);
            return query.toString();
        } else {
            StringBuilder newQuery = new StringBuilder();
            if (params != null && !params.isEmpty()) {
                // Keys are copied and sorted with String.compareTo, so equal maps always yield the
                // same query and signed text whatever the HashMap iteration order.
                String[] keysByASCII = new String[params.size()];
                int i = 0;
                for (String key : params.keySet()) {
                    keysByASCII[i++] = key;
                }
                Arrays.sort(keysByASCII, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        if (TextUtils.isEmpty(lhs)) {
                            return 0;
                        }
                        return lhs.compareTo(rhs);
                    }
                });
                if (keysByASCII != null && keysByASCII.length > 0) {
                    try {
                        for (int j = 0; j < keysByASCII.length; j++) {
                            newQuery.append(keysByASCII[j]).append("=")
                                    .append(URLEncoder.encode(params.get(keysByASCII[j]), "UTF-8"))
                                    .append("&");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            // sdkToken 参与签名
            String signText = newQuery.toString() + sdkToken;
            // The signed text keeps the trailing & and ends with the token, as in "user_id=42&T".
            // The ? is inserted only after hashing, so it is not part of the digest. With no
            // params the result is ?sign= plus the MD5 of the token alone.
            return newQuery.insert(0, "?").append("sign=").append(UdeskUtils.MD5(signText)).toString();
        }
    }
}
