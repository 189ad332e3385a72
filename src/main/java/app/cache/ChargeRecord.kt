package app.cache

// The record CacheModule binds; nothing in the tree reads a member of it.
class ChargeRecord
