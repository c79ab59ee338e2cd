/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.ixleno.rulh.login.bean;

import java.io.Serializable;

public class JobDetailsBean implements Serializable{

}
