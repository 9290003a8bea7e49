/*
 * Carries the appKey of a request that passed the signature checks.
 */
package enigma;

public record Enigma(String appKey) {
}
