package android.support.b.a.d;

/**
 * Stand-in for an obfuscated support-library class that no registry serves. It is only the return
 * type of ResourceProvider.getResource; nothing calls a member of it.
 */
public class d_2 {
}
