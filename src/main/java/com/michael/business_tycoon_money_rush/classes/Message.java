/*
 * A message type with no fields or methods, so instances carry no data.
 */
package com.michael.business_tycoon_money_rush.classes;

public class Message {
}
