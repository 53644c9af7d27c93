// Stand-in for the game's ParticleEffect (class_2394); see README.
package net.minecraft;

public interface class_2394 {
}
