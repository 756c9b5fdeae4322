/*
 * Pins the exact URL strings that UdeskHttpJsonUrl builds from a domain and a token, and sometimes
 * from a user id, a title or an article id. Most endpoints end in ?sign= followed by a digest of
 * the token alone, and the v3 agent path carries no sign at all. The IM and search endpoints
 * instead sign their form-encoded query joined with the token. A scheme is added only when the
 * domain lacks one.
 */
package udesk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UdeskHttpJsonUrlTest {
    /**
     * Used wherever the sign depends on the token alone.
     */
    private static final String SIGN = "60ae136e5d49fbdf037fab5f1d805634"; // MD5 of "tok"

    @Test
    public void signedEndpointUrlsCarryTheTokenDigest() {
        assertEquals("http://d.com/api/v1/user_fields.json?sign=" + SIGN,
                UdeskHttpJsonUrl.getUserFieldJsonUrl("d.com", "tok"));
        assertEquals("http://d.com/api/v1/robot.json?sign=" + SIGN,
                UdeskHttpJsonUrl.gettrobotJsonUrl("d.com", "tok"));
        assertEquals("http://d.com/api/v1/devices.json?sign=" + SIGN,
                UdeskHttpJsonUrl.getDevicesJsonUrl("d.com", "tok"));
        assertEquals("http://d.com/api/v1/im/customers.json?sign=" + SIGN,
                UdeskHttpJsonUrl.getCustomersJsonUrl("d.com", "tok"));
        assertEquals("http://d.com/api/v1/articles.json?sign=" + SIGN,
                UdeskHttpJsonUrl.getListArticlesJsonUrl("d.com", "tok"));
        // The v3 agent URL takes no token and has no query.
        assertEquals("http://d.com/api/v3/agent.json", UdeskHttpJsonUrl.getV3AgentJsonUrl("d.com"));
    }

    @Test
    public void schemeIsAddedOnlyWhenTheDomainHasNone() {
        assertEquals("https://d.com/x.json?sign=" + SIGN, UdeskHttpJsonUrl.buildUrl("https://d.com", "tok", "/x.json"));
        assertEquals("http://d.com/api/v3/agent.json", UdeskHttpJsonUrl.getV3AgentJsonUrl("http://d.com"));
        // An empty domain is not rejected: the scheme is still prepended, which leaves three
        // slashes in a row.
        assertEquals("http:///x.json?sign=" + SIGN, UdeskHttpJsonUrl.buildUrl("", "tok", "/x.json"));
    }

    @Test
    public void imUrlsSignTheEncodedUserIdWithTheTokenLeftOut() {
        // MD5 of "user_id=a+b%26c&tok"
        String query = "?user_id=a+b%26c&sign=9b2e8bded24fd207a16359f68ac4a19f";
        // The user id is form-encoded before both the query and the hash use it, so the raw &
        // cannot split the parameter.
        assertEquals("http://d.com/api/v1/im.json" + query, UdeskHttpJsonUrl.getIMJsonUrl("a b&c", "d.com", "tok"));
        String agent = UdeskHttpJsonUrl.getIMAgentJson("a b&c", "https://d.com", "tok");
        assertEquals("https://d.com/api/v1/im/agent.json" + query, agent);
        // The token goes only into the digest, never into the URL text.
        assertFalse(agent.contains("tok"));
    }

    /**
     * Non-ASCII input becomes UTF-8 percent bytes and # becomes %23, and both happen before
     * signing.
     */
    @Test
    public void searchSignsTheEncodedTitleAndToken() {
        // MD5 of "q=refund&tok"
        assertEquals("http://d.com/api/v1/articles/search.json?q=refund&sign=10bac67fa0018d0bb654875f53d764cd",
                UdeskHttpJsonUrl.getArticlesSearchJsonUrl("refund", "d.com", "tok"));
        // MD5 of "q=a+b%26c%23%C3%A9&tok"
        assertEquals("https://d.com/api/v1/articles/search.json?q=a+b%26c%23%C3%A9&sign=4024fe584737b93216c8f54dcff187a1",
                UdeskHttpJsonUrl.getArticlesSearchJsonUrl("a b&c#\u00e9", "https://d.com", "tok"));
    }

    @Test
    public void articleIdGoesIntoThePath() {
        // The numeric id goes into the path, not the query, so the sign still covers only the
        // token.
        assertEquals("https://d.com/api/v1/articles/42.json?sign=" + SIGN,
                UdeskHttpJsonUrl.getArticlesContentJsonUrl(42, "https://d.com", "tok"));
    }
}
