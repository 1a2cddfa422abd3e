package com.lorvenor.chapifa.bean;

/**
 * The shop's freight templates (code, list of DataBean with ID and TemplateName): the same list
 * as MyNewTPAModel.
 */
public class TemplateModel extends MyNewTPAModel {
}
