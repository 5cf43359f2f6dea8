/*
 * Checks Auth.getAliYunTicket against a local token server that accepts only the akId and akSecret
 * pair. With the right secret, the ticket carries a token the server issued with an expiry in the
 * future, and the given app key and workspace are copied through. With a wrong secret a ticket
 * still comes back, but with no token field.
 */
package cn.valmevik.sayingwrod.alitts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import aliyun.nls.TokenServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.time.Instant;
import java.util.Collections;

/** The JDK's own TLS talks to the token server: Robolectric's Conscrypt provider stays out. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AuthTest {

    private TokenServer server;

    @Before
    public void setUp() throws Exception {
        server = TokenServer.start(Collections.singletonMap("akId", "akSecret"));
        server.route();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void ticketCarriesTokenIssuedWithExpiry() throws Exception {
        JSONObject ticket = Auth.getAliYunTicket("appKey", "akId", "akSecret", "/work");

        Long expireTime = server.expireTimeOf(ticket.getString("token"));
        assertNotNull(expireTime);
        // The server's expiry is in epoch seconds, so it is compared with the current epoch
        // second.
        assertTrue(expireTime > Instant.now().getEpochSecond());
        assertEquals("appKey", ticket.getString("app_key"));
        assertEquals("/work", ticket.getString("workspace"));
    }

    @Test
    public void wrongSecretGetsTicketWithoutToken() {
        JSONObject ticket = Auth.getAliYunTicket("appKey", "akId", "notTheSecret", "/work");

        assertFalse(ticket.has("token"));
    }
}
