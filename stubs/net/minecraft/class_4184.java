// Stand-in for Minecraft 1.20.1's Camera (class_4184): only passed to the field-of-view call.
package net.minecraft;

public class class_4184 {
}
