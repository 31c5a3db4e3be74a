// Stand-in for a measurement consent type (obfuscated).
package u2;

public enum z0_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
