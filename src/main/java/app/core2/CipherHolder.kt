package app.core2

/** Kept in AppGlobals.cipherHolder; nothing reads a member of it. */
class CipherHolder
