// Stand-in for the R class that the androidx.lifecycle.extensions library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.lifecycle.extensions;

public final class R {
}
