/*
 * Demo Spring Boot app that registers the interceptor with a single appKey and exposes one signed
 * endpoint and one ignored endpoint. It turns any EnigmaException into a 403 response whose body
 * is the exception's class name.
 */
package enigma.example;

import enigma.Enigma;
import enigma.EnigmaIgnored;
import enigma.exception.EnigmaException;
import enigma.mvc.EnigmaHandlerInterceptor;
import enigma.mvc.EnigmaHandlerMethodArgumentResolver;
import java.util.List;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@SpringBootApplication
@RestController
public class ExampleApplication implements WebMvcConfigurer {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// Map.of(...)::get knows only appKey demo, with secret secret; any other key yields null
		// and is rejected.
		registry.addInterceptor(new EnigmaHandlerInterceptor(Map.of("demo", "secret")::get));
	}

	@Override
	public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
		resolvers.add(new EnigmaHandlerMethodArgumentResolver());
	}

	@GetMapping("/hello")
	public String hello(Enigma enigma) {
		// Runs only after the interceptor has accepted the request, so the appKey here is the
		// signed one.
		return "hello " + enigma.appKey();
	}

	/**
	 * Skips the signature checks, so a plain /ping answers pong.
	 */
	@EnigmaIgnored
	@GetMapping("/ping")
	public String ping() {
		return "pong";
	}

	/**
	 * The simple class name in the body is what the tests compare against.
	 */
	@ExceptionHandler
	@ResponseStatus(HttpStatus.FORBIDDEN)
	public String refuse(EnigmaException e) {
		return e.getClass().getSimpleName();
	}
}
