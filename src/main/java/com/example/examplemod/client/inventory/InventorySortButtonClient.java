package com.example.examplemod.client.inventory;

public class InventorySortButtonClient {
}
