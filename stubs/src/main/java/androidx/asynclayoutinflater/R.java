// Stand-in for the R class that the androidx.asynclayoutinflater library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.asynclayoutinflater;

public final class R {
}
