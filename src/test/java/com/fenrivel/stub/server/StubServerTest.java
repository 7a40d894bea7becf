package com.fenrivel.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The account rules of the app's stand-in server that sign-up and log-in rest on. */
public class StubServerTest {

    private static final String PHONE = "966-501234567";
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void open() throws Exception {
        server = new StubServer();
        server.open(0, 0);
    }

    @After
    public void close() {
        server.close();
    }

    private JsonObject post(String path, String body, String session) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json;charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (session != null) b.header("session", session);
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String sendCode(String action) throws Exception {
        assertEquals(0, post("v3/join/sendcode", "{\"type\":\"phone\",\"action\":\"" + action + "\",\"phone\":\"" + PHONE + "\"}", null)
                .get("status").getAsInt());
        return server.state().lastCode(PHONE).code;
    }

    @Test
    public void codeLoginSignsUpNewUserAndRefusesWrongCode() throws Exception {
        String code = sendCode("reg_login");
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = post("user/v5/loginPhoneCode", "{\"phone\":\"" + PHONE + "\",\"sms_code\":\"" + wrong + "\"}", null);
        assertEquals(ApiError.VERIFICATION_CODE_ERROR, refused.get("status").getAsInt());
        assertTrue(server.state().users().isEmpty());

        JsonObject data = post("user/v5/loginPhoneCode", "{\"phone\":\"" + PHONE + "\",\"sms_code\":\"" + code + "\"}", null)
                .getAsJsonObject("data");
        assertTrue(data.get("is_new_user").getAsBoolean());
        String token = data.get("token").getAsString();

        JsonObject named = post("user/v6/reg/udpate", "{\"nickname\":\"Nora\",\"gender\":\"woman\"}", token);
        assertEquals(0, named.get("status").getAsInt());
        JsonObject profile = post("v3/profile", "{}", token).getAsJsonObject("data");
        assertEquals("Nora", profile.get("nickname").getAsString());
        assertEquals(1, server.state().users().size());

        // the code was used up; a second login needs a new one
        assertEquals(ApiError.VERIFICATION_CODE_ERROR,
                post("user/v5/loginPhoneCode", "{\"phone\":\"" + PHONE + "\",\"sms_code\":\"" + code + "\"}", null).get("status").getAsInt());
        // after logout the token no longer works
        assertEquals(0, post("v2/logout", "{\"save_token\":false}", token).get("status").getAsInt());
        assertEquals(ApiError.NOT_LOGGED_IN, post("v3/profile", "{}", token).get("status").getAsInt());
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndUnknownAccount() throws Exception {
        String code = sendCode("reg");
        JsonObject joined = post("v3/join", "{\"type\":\"phone\",\"action\":\"reg\",\"type_value\":\"" + PHONE
                + "\",\"code\":\"" + code + "\",\"password\":\"hash-1\",\"nickname\":\"Sami\",\"gender\":\"man\"}", null);
        assertEquals(0, joined.get("status").getAsInt());

        assertEquals(ApiError.WRONG_PASSWORD,
                post("user/v4/login", "{\"username\":\"501234567\",\"password\":\"hash-2\"}", null).get("status").getAsInt());
        assertEquals(ApiError.ACCOUNT_NOT_REGISTERED,
                post("user/v4/login", "{\"username\":\"509999999\",\"password\":\"hash-1\"}", null).get("status").getAsInt());
        JsonObject ok = post("user/v4/login", "{\"username\":\"501234567\",\"password\":\"hash-1\"}", null);
        assertEquals(0, ok.get("status").getAsInt());
        assertFalse(ok.getAsJsonObject("data").get("is_new_user").getAsBoolean());
    }

    @Test
    public void socketAuthBindsLiveTokenAndLogsOutUnknownOne() throws Exception {
        String code = sendCode("reg_login");
        JsonObject data = post("user/v5/loginPhoneCode", "{\"phone\":\"" + PHONE + "\",\"sms_code\":\"" + code + "\"}", null)
                .getAsJsonObject("data");
        String token = data.get("token").getAsString();
        String uid = data.get("uid").getAsString();

        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocketClient client = new WebSocketClient(URI.create(server.socketUrl())) {
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String message) { frames.add(message); }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception ex) { }
        };
        assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));
        try {
            client.send("{\"type\":\"user\",\"action\":\"auth\",\"data\":{\"access_token\":\"" + token + "\",\"uid\":\"" + uid + "\"}}");
            JsonObject ask = JsonParser.parseString(frames.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
            assertEquals("report_device_info", ask.get("action").getAsString());
            assertEquals(1, server.socket().push(uid, "user", "update_gold", null));

            client.send("{\"type\":\"user\",\"action\":\"auth\",\"data\":{\"access_token\":\"nope\",\"uid\":\"" + uid + "\"}}");
            String next = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull(next);
            while (next.contains("update_gold")) next = frames.poll(5, TimeUnit.SECONDS);
            assertEquals("force_logout", JsonParser.parseString(next).getAsJsonObject().get("action").getAsString());
            assertEquals(0, server.socket().push(uid, "user", "update_gold", null));
        } finally {
            client.closeBlocking();
        }
    }
}
