/*
 * Example domain the service creates for the example.sales registration.
 */
package brilato.domain.example;

import brilato.domain.Domain;

public class SalesDomain implements Domain {
}
