// Stand-in for the R class that the androidx.versionedparcelable library generates when the app is built: it declares
// no resources here, so the remap leaves it as it is.
package androidx.versionedparcelable;

public final class R {
}
