package com.ralbedex.sportsscore.viewmodel

// ktlint-disable filename
