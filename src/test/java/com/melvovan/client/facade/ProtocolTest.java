/*
 * Checks the form that Protocol.encryptData builds. The JSON is encrypted with DES/ECB under
 * Protocol.PRIVATE_KEY and Base64-encoded into data, and hash is the MD5 of data, key and
 * timestamp joined in that order. The test also covers null results for an unsupported type or
 * null content, and AppNameMap lookups.
 */
package com.melvovan.client.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnemex.common.safe.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void encryptDataSignsDesDataWithMd5() throws Exception {
        Map<String, String> form = Protocol.encryptData("{\"a\":\"狼人\"}", 1234L, 2);
        // The key order is asserted as well, so the map must keep the order data, hash, type, ts.
        assertEquals("[data, hash, type, ts]", form.keySet().toString());
        assertEquals("2", form.get("type"));
        assertEquals("1234", form.get("ts"));
        assertEquals(MD5.getMD5(form.get("data") + Protocol.PRIVATE_KEY + "1234"), form.get("hash"));

        // Decrypting with the same key and mode proves the round trip, including non-ASCII text in
        // UTF-8.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Protocol.PRIVATE_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
        assertEquals("{\"a\":\"狼人\"}", new String(cipher.doFinal(Base64.getDecoder().decode(form.get("data"))), StandardCharsets.UTF_8));

        // Pins MD5.getMD5 to lowercase hex output for a fixed input.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"));
        // Type 5 and null content each give null instead of a form.
        assertNull(Protocol.encryptData("x", 1L, 5));
        assertNull(Protocol.encryptData(null, 1L, 1));
        assertEquals("Android Werewolf", AppNameMap.getAppName("223"));
        assertNull(AppNameMap.getAppName("0"));
    }
}
