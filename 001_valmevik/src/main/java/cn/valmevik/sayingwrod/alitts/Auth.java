/*
 * Builds JSON configuration objects for an Alibaba Cloud speech connection. getTicket returns a
 * ticket with a fixed set of credential keys. getAliYunTicket first exchanges the given key ID and
 * secret for a token through AccessToken. It then packs that token with the app key, the WebSocket
 * gateway URL, the workspace and a mode value. JSON errors are only printed, so both methods
 * always return an object.
 */
package cn.valmevik.sayingwrod.alitts;

import cn.valmevik.sayingwrod.alitts.toke.AccessToken;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Auth {
    public static JSONObject getTicket() {
        JSONObject ticket = new JSONObject();

        try {
            ticket.put("ak_id", "");
            ticket.put("ak_secret", "");
            ticket.put("app_key", "");
            ticket.put("device_id", "");
            ticket.put("sdk_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticket;
    }

    public static JSONObject getAliYunTicket(String appKey, String akId, String akSecret, String workspace) {
        JSONObject object = new JSONObject();
        AccessToken accessToken = new AccessToken(akId, akSecret);

        try {
            // apply can throw IOException, which is only printed here, so the ticket is still
            // built with whatever getToken then returns.
            accessToken.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String token = accessToken.getToken();
        accessToken.getExpireTime();

        try {
            object.put("app_key", appKey);
            object.put("token", token);
            object.put("device_id", "");
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return object;
    }
}
