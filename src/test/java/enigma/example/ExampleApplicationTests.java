/*
 * Drives the example app through MockMvc, checking that each kind of rejection returns its
 * exception name as the body. It also pins the output format of the MD5 helper.
 */
package enigma.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import enigma.util.DigestUtils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.WebMvcTest;
import org.springframework.test.web.servlet.MockMvc;

@WebMvcTest
class ExampleApplicationTests {

	@Autowired
	private MockMvc mvc;

	@Test
	void checksRequests() throws Exception {
		long now = System.currentTimeMillis();
		expect(signed(now, "secret"), "hello demo");
		expect(signed(now, "other"), "InvalidSignException");
		// 600000 ms is twice the 300000 ms window, so the timestamp check fails even though the
		// sign matches.
		expect(signed(now - 600000, "secret"), "InvalidTimestampException");
		// A missing timestamp and sign fail the presence check before any timestamp or sign check
		// runs.
		expect("/hello?appKey=demo", "InvalidRequestException");
		expect("/ping", "pong");
	}

	@Test
	void hashesMd5() {
		// A fixed input must give this exact 32-character lowercase hex string.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtils.md5("abc"));
	}

	private String signed(long timestamp, String secret) {
		// Hashes the same appKey+timestamp+secret string the interceptor hashes, so a wrong secret
		// yields a mismatched sign.
		return "/hello?appKey=demo&timestamp=" + timestamp + "&sign=" + DigestUtils.md5("demo" + timestamp + secret);
	}

	private void expect(String url, String body) throws Exception {
		mvc.perform(get(url)).andExpect(content().string(body));
	}
}
