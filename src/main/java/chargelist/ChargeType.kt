package chargelist

/** Which charge list an empty or error state stands for: public, company-paid or home charges. */
enum class ChargeType { Public, Company, Domestic }
