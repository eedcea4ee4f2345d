// Stand-in for the R class that the androidx.recyclerview library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.recyclerview;

public final class R {
}
