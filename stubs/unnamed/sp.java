// Stand-in for the pooled packet type of PacketCache under its obfuscated name.
package unnamed;

public class sp {
}
