// Stand-in for the game's BlockHitResult (class_3965); see README.
package net.minecraft;

public class class_3965 {
}
