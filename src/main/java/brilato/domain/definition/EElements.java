/*
 * Attribute names, as spelled, read from each domain extension element.
 */
package brilato.domain.definition;

public enum EElements {
	id,
	name,
	type,
	implementation;
}
