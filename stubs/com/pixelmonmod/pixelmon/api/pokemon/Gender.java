// Stand-in for Pixelmon's genders.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Gender {
    MALE, FEMALE, NONE
}
