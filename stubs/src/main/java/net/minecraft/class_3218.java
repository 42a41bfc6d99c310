// Stand-in for Minecraft's server world: its sleeping flag.
package net.minecraft;

public class class_3218 {
    private boolean field_13955;
}
