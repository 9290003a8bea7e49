/*
 * Keeps one Enigma per thread; get returns null on a thread until set is called there.
 */
package enigma.core;

import enigma.Enigma;

public final class EnigmaContext {

	private static final ThreadLocal<Enigma> CURRENT = new ThreadLocal<>();

	private EnigmaContext(){}

	public static Enigma get() {
		return CURRENT.get();
	}

	public static void set(Enigma enigma) {
		CURRENT.set(enigma);
	}
}
