// Stand-in for the Fabric loader's EnvType; see README.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER;
}
