/*
 * Empty view contract that AboutActivity implements; it declares no methods.
 */
package com.velvira.ANWBWegenwacht.modules.about;

public interface AboutView {
}
