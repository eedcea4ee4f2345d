// Stand-in for the R class that the androidx.legacy.coreui library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.legacy.coreui;

public final class R {
}
