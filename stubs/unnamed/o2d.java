// Stand-in for the value MatrixTransform pairs with its Matrix, under its obfuscated name.
package unnamed;

public class o2d {
}
