package udesk.core.xmpp;

/**
 * Listener for incoming XMPP traffic: raw XML, chat messages and presence changes.
 */
public interface OnMessageReceiveEvent {
    /**
     *
     * @param message  收到xmpp消息，xml数据内容
     */
    void onMessageReceived(String message);

    /**
     *
     * @param roomId : 房间号
     * @param target ：代理ID
     * @param content : 聊天内容
     * @param creatAt ：毫秒
     */
    void onNewMessage(String roomId, String target, String content, long creatAt);

    /**
     *
     * @param target 代理ID
     * @param online 0 下线  1 上线
     */
    void onNewPresence(String target, int online);
}
