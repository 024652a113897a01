/*
 * Empty marker type that example domains such as SalesDomain implement.
 */
package brilato.domain;

public interface Domain {
}
