// Stand-in for the R class that the androidx.legacy.v4 library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.legacy.v4;

public final class R {
}
