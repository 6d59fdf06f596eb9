// Stand-in for the pooled element type of PacketCache under its obfuscated name.
package unnamed;

public class ox6 {
}
