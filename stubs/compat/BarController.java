// Stand-in for AndroidX's action bar controller: the type of a field that nothing sets.
package compat;

public final class BarController {
}
