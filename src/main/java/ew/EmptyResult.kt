package ew

/** A result that carries nothing but that it happened (a card was added). */
object EmptyResult : java.io.Serializable
