package com.ralbedex.sportsscore.model
