package com.vallenix.android.business.question.data.accessory;

public class AnnAccessory extends Accessory {
}
