// Stand-in for the R class that the androidx.viewpager2 library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.viewpager2;

public final class R {
}
