package com.bririlix.khasra;

// Trigger class for the data binding library.
public class DataBindingTriggerClass
{
}
