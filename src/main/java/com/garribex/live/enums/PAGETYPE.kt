/*
 * Enumerates two page types, FANS and ATTENTION, with no extra data.
 */
package com.garribex.live.enums

enum class PAGETYPE {
    FANS, ATTENTION
}
