// Stand-in for the R class that the androidx.appcompat library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.appcompat;

public final class R {
}
