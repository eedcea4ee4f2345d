// Stand-in for the R class that the androidx.appcompat.resources library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.appcompat.resources;

public final class R {
}
