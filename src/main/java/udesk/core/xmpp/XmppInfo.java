/*
 * Keeps one process-wide set of XMPP login settings (name, password, server, room ID, Qiniu token
 * and port) in a lazily created singleton. Callers get the shared object from getInstance and read
 * or overwrite fields through plain accessors; strings start empty and setters neither validate
 * nor synchronize.
 */
package udesk.core.xmpp;

public class XmppInfo {
    private String loginName = "";//登录名称
    private String loginPassword = "";//登录密码
    private String loginServer = "";//登陆的服务器
    private String loginRoomId = "";//房间ID
    private String qiniuToken = "";//七牛token
    /**
     * 5222 is the standard XMPP client port, used until a setter replaces it.
     */
    private int loginPort = 5222; //登录端口号
    /**
     * volatile lets the double-checked creation hand other threads a fully built object.
     */
    private static volatile XmppInfo instance;

    private XmppInfo() {
    }

    public static XmppInfo getInstance() {
        if (instance == null) {
            synchronized (XmppInfo.class) {
                // Rechecking inside the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (instance == null)
                    instance = new XmppInfo();
            }
        }
        return instance;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginServer() {
        return loginServer;
    }

    public void setLoginServer(String loginServer) {
        this.loginServer = loginServer;
    }

    public String getLoginRoomId() {
        return loginRoomId;
    }

    public void setLoginRoomId(String loginRoomId) {
        this.loginRoomId = loginRoomId;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public int getLoginPort() {
        return loginPort;
    }

    public void setLoginPort(int loginPort) {
        this.loginPort = loginPort;
    }
}
