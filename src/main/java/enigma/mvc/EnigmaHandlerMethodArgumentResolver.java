/*
 * Spring MVC argument resolver that supplies the value held by EnigmaContext to any handler
 * parameter declared exactly as Enigma.
 */
package enigma.mvc;

import enigma.Enigma;
import enigma.core.EnigmaContext;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class EnigmaHandlerMethodArgumentResolver implements HandlerMethodArgumentResolver {

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		// Identity comparison means only Enigma itself matches; subtypes and supertypes are not
		// matched.
		return parameter.getParameterType() == Enigma.class;
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
		// The request, model and binder are unused; the result depends only on EnigmaContext.
		return EnigmaContext.get();
	}
}
