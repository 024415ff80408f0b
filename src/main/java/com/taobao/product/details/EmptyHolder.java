/*
 * Empty class with no fields or methods.
 */
package com.taobao.product.details;

class EmptyHolder {
}
