/*
 * Verifies that XmppInfo hands out one shared instance whose settings persist between getInstance
 * calls, starting with 5222 as the login port.
 */
package udesk.core.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class XmppInfoTest {

    @Test
    public void oneSharedInstanceKeepsTheSettings() {
        assertSame(XmppInfo.getInstance(), XmppInfo.getInstance());
        assertEquals(5222, XmppInfo.getInstance().getLoginPort());
        XmppInfo.getInstance().setLoginName("agent");
        // Setters change the shared instance, so later callers in the same class loader see this
        // port.
        XmppInfo.getInstance().setLoginPort(5223);
        assertEquals("agent", XmppInfo.getInstance().getLoginName());
        assertEquals(5223, XmppInfo.getInstance().getLoginPort());
    }
}
