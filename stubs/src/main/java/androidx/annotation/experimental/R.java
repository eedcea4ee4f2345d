// Stand-in for the R class that the androidx.annotation.experimental library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.annotation.experimental;

public final class R {
}
