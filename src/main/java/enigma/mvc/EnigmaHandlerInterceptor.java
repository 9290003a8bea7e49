/*
 * Rejects requests that lack a valid signed appKey before the handler runs. preHandle looks up the
 * secret through the supplied function, then checks the timestamp and the MD5 signature, throwing
 * on the first failure, and on success stores the appKey in EnigmaContext. afterCompletion clears
 * it again.
 */
package enigma.mvc;

import enigma.Enigma;
import enigma.EnigmaIgnored;
import enigma.core.EnigmaContext;
import enigma.exception.InvalidRequestException;
import enigma.exception.InvalidSignException;
import enigma.exception.InvalidTimestampException;
import enigma.util.DigestUtils;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.util.function.Function;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

public class EnigmaHandlerInterceptor implements HandlerInterceptor {

	private final Function<String, String> secrets;

	public EnigmaHandlerInterceptor(Function<String, String> secrets) {
		this.secrets = secrets;
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// The annotation on either the method or its class skips all checks; a handler that is not
		// a HandlerMethod is always checked.
		if (handler instanceof HandlerMethod method && (method.hasMethodAnnotation(EnigmaIgnored.class) || method.getBeanType().isAnnotationPresent(EnigmaIgnored.class))) {
			return true;
		}
		String appKey = request.getParameter("appKey");
		String timestamp = request.getParameter("timestamp");
		String sign = request.getParameter("sign");
		// A null appKey never reaches the lookup, and a lookup that returns null is treated like a
		// missing parameter.
		String secret = appKey == null ? null : secrets.apply(appKey);
		if (timestamp == null || sign == null || secret == null) {
			throw new InvalidRequestException();
		}
		// Allowing at most 18 digits keeps parseLong from overflowing; the window is 300000 ms on
		// either side, so a stamp 600000 ms old fails.
		if (!timestamp.matches("\\d{1,18}") || Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > 300000) {
			throw new InvalidTimestampException();
		}
		// The client must hash exactly appKey+timestamp+secret, for example demo1000secret; the
		// comparison is case-sensitive.
		if (!sign.equals(DigestUtils.md5(appKey + timestamp + secret))) {
			throw new InvalidSignException();
		}
		EnigmaContext.set(new Enigma(appKey));
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Clears the value so that a pooled thread serving a later request does not see this
		// appKey.
		EnigmaContext.set(null);
	}
}
